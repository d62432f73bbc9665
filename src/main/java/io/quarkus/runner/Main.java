package io.quarkus.runner;

import io.quarkus.runtime.Quarkus;

/**
 * Starts the application and keeps it up until Ctrl-C or SIGTERM stops it.
 */
public class Main {

    public static void main(String[] args) {
        // Quarkus.run returns only after the application has stopped.
        Quarkus.run(args);
    }
}
