// Stand-in for Baidu's interstitial listener: a() ad ready, b() ad shown, a(String) failed,
// c() closed, a(k) clicked.
package com.baidu.mobads;

public interface l {
	void a();

	void b();

	void a(String reason);

	void c();

	void a(k ad);
}
