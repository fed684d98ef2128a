// Stand-in for the ad SDK's work queue.
package app.core;

public class WorkQueue {
}
