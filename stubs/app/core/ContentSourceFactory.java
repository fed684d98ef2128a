// Stand-in for the ad SDK's content source factory: each get() builds a new one from its inputs.
package app.core;

public class ContentSourceFactory extends BuildFactory<ContentSource> {
    public ContentSourceFactory(Object... inputs) {
        super(ContentSource::new, inputs);
    }
}
