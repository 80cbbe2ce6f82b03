// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayer (the SDK is not served here):
// the VOD player type that AliPlayerFactory creates.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
