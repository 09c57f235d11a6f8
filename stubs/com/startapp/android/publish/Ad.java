// Stand-in for the StartApp SDK's Ad: what a load hands its listener.
package com.startapp.android.publish;

public interface Ad {
}
