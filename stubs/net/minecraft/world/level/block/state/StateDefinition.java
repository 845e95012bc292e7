// Stand-in for the game (Minecraft 1.20.1): only what blockscreate and the example host use.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;

import net.minecraft.world.level.block.state.properties.Property;

/** Every combination of the added properties' values, each one state. */
public class StateDefinition<O, S extends StateHolder<O, S>> {

    private final List<S> states;

    private StateDefinition(List<S> states) {
        this.states = states;
    }

    /** getPossibleStates */
    public List<S> m_61056_() {
        return states;
    }

    /** any */
    public S m_61090_() {
        return states.get(0);
    }

    public static class Builder<O, S extends StateHolder<O, S>> {

        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) {
            this.owner = owner;
        }

        /** add */
        public Builder<O, S> m_61104_(Property<?>... added) {
            // Appends with no checks, unlike the game, whose builder throws on a property name
            // added twice or a name that fails its pattern.
            properties.addAll(Arrays.asList(added));
            return this;
        }

        public StateDefinition<O, S> create(BiFunction<O, Map<Property<?>, Comparable<?>>, S> factory) {
            List<Map<Property<?>, Comparable<?>>> combinations = new ArrayList<>();
            combinations.add(new HashMap<>());
            for (Property<?> property : properties) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> combination : combinations) {
                    for (Comparable<?> value : property.getPossibleValues()) {
                        Map<Property<?>, Comparable<?>> values = new HashMap<>(combination);
                        values.put(property, value);
                        next.add(values);
                    }
                }
                combinations = next;
            }
            Map<Map<Property<?>, Comparable<?>>, S> table = new HashMap<>();
            List<S> states = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> values : combinations) {
                S state = factory.apply(owner, values);
                state.neighbours = table;
                table.put(values, state);
                states.add(state);
            }
            return new StateDefinition<>(states);
        }
    }
}
