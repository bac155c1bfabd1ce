/*
 * Standalone viewer. It points the baseUrl property at the given server, selects the area, loads
 * its tags and opens a window with one tag's details. It then calls applyTagFilter every three
 * seconds until the window is disposed. Each call passes the start time of the last call that
 * succeeded.
 */
package com.ibm.se.rtal.client.view.applet;

import com.ibm.se.rtal.client.SystemProperties;
import com.ibm.se.rtal.client.log.LoggerManager;
import com.ibm.se.rtal.client.model.Model;

import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * The start: shows one tag's details in a window and keeps the model polling the server
 * until the window closes. Arguments: server, port, area ID, tag ID.
 */
public class Main
{
	/** Time between two polls, in milliseconds. */
	private static final long POLL_INTERVAL = 3000;

	public static void main(String[] args) throws Exception
	{
		String server = args[0];
		int port = Integer.parseInt(args[1]);
		SystemProperties.getInstance().setProperty("baseUrl", new URL("http://" + server + ":" + port + "/"));
		Model model = new Model(server, port);
		model.setArea(Integer.parseInt(args[2]));
		// This time is taken before the first load, so the first poll passes the moment just
		// before that load.
		long previousRequestTime = System.currentTimeMillis();
		model.applyTagFilter(0);
		Object tag = model.getObject(args[3]);
		// The viewer exits without a window if the ID is unknown or names an object that is not a
		// tag, such as a zone.
		if(!(tag instanceof com.ibm.se.rtal.client.model.Tag)) {
			System.err.println("Area " + args[2] + " holds no tag " + args[3] + ".");
			return;
		}
		JFrame frame = new JFrame("Tag " + args[3]);
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.add(new TagDetailsPanel(tag, model.getTagDetails(args[3]), model));
		// The frame is packed and shown on the event thread. invokeAndWait blocks until that is
		// done, so polling never starts before the window is up.
		SwingUtilities.invokeAndWait(() -> {
			frame.pack();
			frame.setVisible(true);
		});
		// DISPOSE_ON_CLOSE makes isDisplayable false once the window closes, which ends this loop
		// and main.
		while(frame.isDisplayable()) {
			Thread.sleep(POLL_INTERVAL);
			long requestTime = System.currentTimeMillis();
			try {
				model.applyTagFilter(previousRequestTime);
				// The time moves forward only on success, so after an exception the next poll
				// passes the same older time again.
				previousRequestTime = requestTime;
			} catch(Exception e) {
				LoggerManager.logger().error("Main", e);
			}
		}
	}
}
