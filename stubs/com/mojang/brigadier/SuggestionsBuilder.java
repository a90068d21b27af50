// Stand-in for Mojang's brigadier: not the real library.
package com.mojang.brigadier;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

/** Collects the suggestions that start with what has been typed of the word. */
public class SuggestionsBuilder {
    private final String remaining;
    final List<String> suggestions = new ArrayList<>();

    public SuggestionsBuilder(String remaining) {
        this.remaining = remaining.toLowerCase();
    }

    public SuggestionsBuilder suggest(String text) {
        // Filters by prefix here; brigadier's suggest adds any text except an exact match.
        if (text.toLowerCase().startsWith(remaining)) {
            suggestions.add(text);
        }
        return this;
    }

    public CompletableFuture<List<String>> buildFuture() {
        return CompletableFuture.completedFuture(suggestions);
    }
}
