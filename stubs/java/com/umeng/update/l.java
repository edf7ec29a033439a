// Stand-in for the update service's listener: status 0 update, 1 none, 2 Wi-Fi only, 3 time-out.
package com.umeng.update;

public interface l {
	void a(int status, p response);
}
