// Stand-in for the ad SDK's click handler factory: each get() builds a new one from its inputs.
package app.core;

public class ClickHandlerFactory extends BuildFactory<ClickHandler> {
    public ClickHandlerFactory(Object... inputs) {
        super(ClickHandler::new, inputs);
    }
}
