// Stand-in for Mojang authlib's GameProfile: not the real library. A player's identity, compared as the same object.
package com.mojang.authlib;

public class GameProfile {
}
