/*
 * Holds public static final string constants for Twitter access and three product identifiers,
 * with no behaviour of its own.
 */
package org.cocos2dx.cpp;

public class Common {
	public static final String	TWITTER_KEY	= "YOUR_TWITTER_KEY";
	public static final String	TWITTER_SECRET	= "YOUR_TWITTER_SECRET";

	public static final String	PRODUCT_ITEM1	= "jp.cqapp.kabedon.kr.pid01";
	public static final String	PRODUCT_ITEM2	= "jp.cqapp.kabedon.kr.pid03";
	public static final String	PRODUCT_ITEM3	= "jp.cqapp.kabedon.kr.pid04";
}
