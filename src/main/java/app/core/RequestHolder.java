/*
 * Holds a fixed set of final settings: enabled flags for four levels and integer limits for five.
 * limitQuinary is the only limit without a matching flag. The no-argument constructor is the only
 * way to build one, so every instance has all flags true and every limit at Integer.MAX_VALUE.
 * equals compares all nine fields one by one.
 */
package app.core;

import android.text.TextUtils;

public final class RequestHolder {
    public final int limitSecondary;
    public final boolean enabledSecondary;
    public final int limitTertiary;
    public final boolean enabledTertiary;
    public final boolean enabledPrimary;
    public final int limitQuaternary;
    public final boolean enabledQuaternary;
    public final int limitQuinary;
    public final int limitPrimary;

    /**
     * Every field is final, so these defaults are the only values an instance can ever hold.
     */
    public RequestHolder() {
        this.enabledPrimary = true;
        this.limitPrimary = Integer.MAX_VALUE;
        this.limitSecondary = Integer.MAX_VALUE;
        this.limitTertiary = Integer.MAX_VALUE;
        this.enabledSecondary = true;
        this.enabledTertiary = true;
        this.limitQuaternary = Integer.MAX_VALUE;
        this.limitQuinary = Integer.MAX_VALUE;
        this.enabledQuaternary = true;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required; null or any other type gives false.
        if (o != null && RequestHolder.class == o.getClass()) {
            final RequestHolder requestHolder = (RequestHolder)o;
            // All four booleans and all five limits must match for two holders to be equal.
            return this.enabledPrimary == requestHolder.enabledPrimary && this.limitPrimary == requestHolder.limitPrimary && this.limitSecondary == requestHolder.limitSecondary && this.enabledSecondary == requestHolder.enabledSecondary && this.enabledTertiary == requestHolder.enabledTertiary && this.enabledQuaternary == requestHolder.enabledQuaternary && this.limitQuaternary == requestHolder.limitQuaternary && this.limitQuinary == requestHolder.limitQuinary && this.limitTertiary == requestHolder.limitTertiary && TextUtils.equals(null, null) && TextUtils.equals(null, null);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
