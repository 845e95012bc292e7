// Stand-in for Brigadier: only what blockscreate and the example host use.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.ArgumentType;

import java.util.Map;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {

    private final String name;
    private final ArgumentType<T> type;

    private RequiredArgumentBuilder(String name, ArgumentType<T> type) {
        this.name = name;
        this.type = type;
    }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, ArgumentType<T> type) {
        return new RequiredArgumentBuilder<>(name, type);
    }

    @Override
    protected RequiredArgumentBuilder<S, T> getThis() {
        return this;
    }

    @Override
    public boolean accept(String word, Map<String, Object> arguments) {
        // Always accepts; in Brigadier a failed parse rejects this node so siblings are tried.
        arguments.put(name, type.parse(word));
        return true;
    }
}
