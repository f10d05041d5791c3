package net.branoren.takyon360.ui;

/**
 * A gallery image opened from a notification: shown full screen, from the same IMAGE_URL and
 * IMAGE_TITLE extras, as FullScreenImageActivity shows an image.
 */
public class FullScreenImageGalleryActivity extends FullScreenImageActivity {
}
