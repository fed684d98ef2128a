// Stand-in for Google Mobile Ads' initialisation presenter (app.core name Presenter), not served:
// EmptyInitListener is given one and ignores it, so it has no members.
package app.core;

public interface Presenter {
}
