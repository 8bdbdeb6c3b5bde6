/*
 * Marks whether an image request is for the camera or the gallery.
 */
package app.dialog;

public enum ImageSource {
    CAMERA,
    GALLERY
}
