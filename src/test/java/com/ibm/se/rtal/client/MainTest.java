/*
 * Starts the viewer's main on the test server and checks that its window shows a TagDetailsPanel
 * and that main returns once the window is disposed.
 */
package com.ibm.se.rtal.client;

import static org.junit.jupiter.api.Assertions.*;

import com.ibm.se.rtal.client.view.applet.Main;
import com.ibm.se.rtal.client.view.applet.TagDetailsPanel;

import java.awt.Frame;
import java.awt.GraphicsEnvironment;
import java.util.stream.Stream;

import javax.swing.JFrame;

import org.junit.jupiter.api.Assumptions;
import org.junit.jupiter.api.Test;

class MainTest extends ServerTest {

	@Test
	void mainShowsTheTagUntilTheWindowCloses() throws Exception {
		// The test needs a real display, so it is skipped on headless machines.
		Assumptions.assumeFalse(GraphicsEnvironment.isHeadless(), "needs a display");
		String port = String.valueOf(server.getAddress().getPort());
		// main runs on its own thread because it blocks in its polling loop until the window
		// closes.
		Thread main = new Thread(() -> assertDoesNotThrow(() -> Main.main(new String[] {"localhost", port, "1", "T1"})));
		main.start();
		JFrame frame = null;
		// Waits up to 100 times 100 ms, that is 10 seconds, for a visible frame.
		for(int i = 0; i < 100 && null == frame; i++) {
			Thread.sleep(100);
			frame = (JFrame)Stream.of(Frame.getFrames()).filter(Frame::isVisible).findFirst().orElse(null);
		}
		assertTrue(frame.getContentPane().getComponent(0) instanceof TagDetailsPanel);
		frame.dispose();
		// Polls run three seconds apart, so once the window is disposed main should return well
		// within this 10-second wait.
		main.join(10000);
		assertFalse(main.isAlive());
	}
}
