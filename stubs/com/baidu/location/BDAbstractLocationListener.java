// Stand-in for Baidu's location SDK abstract listener.
package com.baidu.location;

public abstract class BDAbstractLocationListener implements BDLocationListener {
}
