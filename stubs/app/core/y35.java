// Stand-in name for the sticker view library's DeleteIconEvent (app.core name y35), not served: the
// app's own StickerActionEvent, which removes the chosen sticker.
package app.core;

public class y35 extends StickerActionEvent {
}
