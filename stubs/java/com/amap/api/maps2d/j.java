// Stand-in for the map SDK's camera-change listener type (no callbacks here).
package com.amap.api.maps2d;

public interface j {
}
