// Stand-in for the map SDK's gesture listener type (no callbacks here).
package com.amap.api.maps2d;

public interface c {
}
