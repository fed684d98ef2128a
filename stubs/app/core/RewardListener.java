// Stand-in for the ad SDK's reward listener.
package app.core;

public interface RewardListener {
}
