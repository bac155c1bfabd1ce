/*
 * Base class for the integration tests. Before each test it copies the sample data file and photo
 * into a fresh temporary directory, starts the local location server on that copy at a free
 * loopback port, and builds a Model aimed at it. After each test it stops the server.
 */
package com.ibm.se.rtal.client;

import com.ibm.se.rtal.client.model.Model;
import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.nio.file.Path;

import locationserver.LocationServer;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the stand-in server on a copy of the sample data, on a free port. */
abstract class ServerTest {

	@TempDir
	Path dir;
	HttpServer server;
	Model model;

	@BeforeEach
	void start() throws Exception {
		for(String name : new String[] {"site.txt", "photo.png"}) {
			// Tests that call edit change only these copies, never the shared sample files.
			Files.copy(Path.of("stubs/data", name), dir.resolve(name));
		}
		// Port 0 lets the system choose a free port, so tests must read the real port from
		// server.getAddress().
		server = LocationServer.start(0, dir.resolve("site.txt"));
		model = new Model("localhost", server.getAddress().getPort());
	}

	@AfterEach
	void stop() {
		// A delay of 0 stops the server without waiting for exchanges that are still running.
		server.stop(0);
	}

	/** Change the data file, as the server reads it on updateTag. */
	void edit(String from, String to) throws Exception {
		Path file = dir.resolve("site.txt");
		// Every occurrence of from is replaced, and nothing changes if from is absent. The server
		// only sees the change after an updateTag.
		Files.writeString(file, Files.readString(file).replace(from, to));
	}
}
