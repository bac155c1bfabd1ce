package ilog.views.util;

import java.awt.Image;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Stand-in for the diagram library's image loader, on ImageIO.
 */
public final class IlvImageUtil {

	private IlvImageUtil() {
	}

	public static Image loadImage(URL url) throws IOException {
		Image image = ImageIO.read(url);
		if(null == image) {
			throw new IOException("No image at " + url);
		}
		return image;
	}
}
