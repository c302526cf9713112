package com.sytera.wow;

import org.junit.Test;

/**
 * The program's start (README): the stand-in backend on the start's seed, the wow.server setting
 * pointed at it, and the manifest's launcher activity created and shown under Robolectric; prints
 * the texts on its screen. Run with: mvn -q test -Dtest=Start
 */
public class Start extends AppTestBase {
    @Test
    public void start() {
        System.out.println("wow.server=" + server.baseUrl());
        System.out.println(screenText(launch()));
    }
}
