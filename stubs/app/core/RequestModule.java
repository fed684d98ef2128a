// Stand-in for the ad SDK's request module: the request's id.
package app.core;

public class RequestModule {
    public final String requestId;

    public RequestModule(String requestId) {
        this.requestId = requestId;
    }
}
