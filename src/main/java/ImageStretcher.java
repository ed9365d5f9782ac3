/*
 * Stretches an image along one axis by repeating a strip from its middle, so the edges keep their
 * size. setImage reads the ARGB pixels and the size; stretchImage copies the edge rows or columns
 * from them, tiles the strip between, and passes the result back to setImage. setImage must be
 * called before the first stretch.
 */
import javax.microedition.lcdui.Image;

public class ImageStretcher {
    private int[] pixels;
    private int[] stretchedPixels;
    private Image image;
    private int width;
    private int height;

    public void setImage(Image image) {
        this.image = image;
        width = this.image.getWidth();
        height = this.image.getHeight();
        pixels = new int[width * height];
        this.image.getRGB(pixels, 0, this.image.getWidth(), 0, 0, this.image.getWidth(),
                this.image.getHeight());
    }

    public Image getImage() {
        return image;
    }

    /**
     * stretchHeight picks the axis, expandedDim is the new height or width, and clippedDim is the
     * strip's rows or columns. Example: height 10, strip 2 and new height 20 give stripStart 4 and
     * stripEnd 16.
     */
    public void stretchImage(boolean stretchHeight, int expandedDim, int clippedDim) {
        int stripStart;
        int stripEnd;
        int sourceIndex = 0;
        int row = -1;
        int firstSkip = 1;

        if (stretchHeight) {
            stripStart = (image.getHeight() - clippedDim) / 2;
            stripEnd = expandedDim - stripStart;
        } else {
            stripStart = (image.getWidth() - clippedDim) / 2;
            stripEnd = expandedDim - stripStart;
        }

        if (stretchHeight) /* top/bottom */ {
            this.stretchedPixels = new int[expandedDim * width];
            int[] strip = new int[width * clippedDim];

            int offsetInPixels = ((image.getHeight() - clippedDim) / 2) * width;
            for (int i = 0; i < width * clippedDim; i++) {
                strip[i] = pixels[i + offsetInPixels];
            }

            // For that example, output rows 0-4 copy source rows 0-4, rows 5-15 come from the
            // strip, and rows 16-19 copy source rows 6-9.
            for (int i = 0; i < stretchedPixels.length; i++) {
                if (i % width == 0) row++;
                if (row <= stripStart) {
                    stretchedPixels[i] = pixels[sourceIndex];
                    sourceIndex++;
                } else {
                    if (firstSkip == 1 && row > stripStart) {
                        // Jumps past the remaining strip rows, so the bottom edge goes on from
                        // source row stripStart + clippedDim.
                        sourceIndex += width * (clippedDim - 1);
                        firstSkip = 0;
                    }
                    if (row > stripStart && row < stripEnd) {
                        // Tiles by absolute position, so the strip row used is the output row
                        // modulo clippedDim.
                        stretchedPixels[i] = strip[i % strip.length];
                    } else if (row >= stripEnd) {
                        stretchedPixels[i] = pixels[sourceIndex];
                        sourceIndex++;
                    }
                }
            }
            setImage(Image.createRGBImage(stretchedPixels, width, expandedDim, true));
        } else /* left/right */ {
            this.stretchedPixels = new int[expandedDim * height];
            int[] strip = new int[height * clippedDim];

            int offsetInPixels = ((image.getWidth() - clippedDim) / 2);
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < clippedDim; j++) {
                    strip[j + clippedDim * i] = pixels[offsetInPixels + j + i * width];
                }
            }
            int stripColumn = 0;
            for (int i = 0; i < stretchedPixels.length; i++) {
                if (i % expandedDim == 0) row++;
                // sourceIndex counts only edge pixels; adding row * clippedDim skips the strip
                // columns of earlier rows. Example: width 10, strip 2, new width 16: columns 0-3
                // copy 0-3, 4-11 tile the strip, and 12-15 copy 6-9.
                if (i % expandedDim < stripStart) {
                    stretchedPixels[i] = pixels[sourceIndex + row * clippedDim];
                    sourceIndex++;
                } else if (i % expandedDim >= stripStart && i % expandedDim < stripEnd) {
                    stretchedPixels[i] = strip[row * clippedDim + stripColumn % clippedDim];
                    stripColumn++;
                } else if (i % expandedDim >= stripEnd) {
                    stretchedPixels[i] = pixels[sourceIndex + (row + 1) * clippedDim];
                    sourceIndex++;
                    stripColumn = 0;
                }
            }
            setImage(Image.createRGBImage(stretchedPixels, expandedDim, height, true));
        }
    }

}
