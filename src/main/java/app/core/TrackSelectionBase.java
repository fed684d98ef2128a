package app.core;

/** The type a track selection is handed on as. */
public interface TrackSelectionBase {
}
