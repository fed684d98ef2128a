package app.core;

/** Where an extractor, once initialised, puts what it extracts. */
public interface ExtractorSink {
}
