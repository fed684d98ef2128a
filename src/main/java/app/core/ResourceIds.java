package app.core;

import com.prinolix.ai.cartoonface.R;

/**
 * Resource ids that ResourceStrings reads.
 */
public final class ResourceIds {
    public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
}
