// Stand-in for the ad SDK's render callback factory: each get() builds a new one from its inputs.
package app.core;

public class RenderCallbackFactory extends BuildFactory<RenderCallback> {
    public RenderCallbackFactory(Object... inputs) {
        super(RenderCallback::new, inputs);
    }
}
