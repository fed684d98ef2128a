/*
 * Looks up string resources by name at run time, returning null when no string has that name.
 */
package app.core;

import android.content.Context;
import android.content.res.Resources;

public class ResourceStrings
{
    public final String packageName;
    public final Resources resources;

    public ResourceStrings(final Context context) {
        Preconditions.checkNotNull(context);
        this.resources = context.getResources();
        // The package name is taken from a known resource id so that later lookups search the
        // package that owns these resources.
        this.packageName = this.resources.getResourcePackageName(ResourceIds.common_google_play_services_unknown_issue);
    }

    public String lookupString(final String s) {
        final int identifier = this.resources.getIdentifier(s, "string", this.packageName);
        // getIdentifier returns 0 for an unknown name.
        if (identifier == 0) {
            return null;
        }
        return this.resources.getString(identifier);
    }
}
