// Stand-in for the ad SDK's thumbnail data.
package app.core;

public class ThumbnailData {
}
