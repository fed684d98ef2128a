// Stand-in for the ad SDK's source data.
package app.core;

public class SourceData {
}
