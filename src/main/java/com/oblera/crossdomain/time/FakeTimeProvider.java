/*
 * Returns whatever time was last set, or zero before setMyTime is called.
 */
package com.oblera.crossdomain.time;

public class FakeTimeProvider implements TimeProvider {

    private long myTime;

    public void setMyTime(long myTime) {
        this.myTime = myTime;
    }

    @Override
    public long getTime() {
        return myTime;
    }
}
