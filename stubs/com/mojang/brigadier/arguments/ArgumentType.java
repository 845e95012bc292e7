// Stand-in for Brigadier: only what blockscreate and the example host use.
package com.mojang.brigadier.arguments;

public interface ArgumentType<T> {
    T parse(String word);
}
