// Stand-in for the ad SDK's content renderer factory: each get() builds a new one from its inputs.
package app.core;

public class ContentRendererFactory extends BuildFactory<ContentRenderer> {
    public ContentRendererFactory(Object... inputs) {
        super(ContentRenderer::new, inputs);
    }
}
