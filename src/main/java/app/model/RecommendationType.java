package app.model;

/**
 * Layout of the recommendation list; RecommendationAdapter uses the ordinal as view type
 * (0 base holder, 1 A, 2 B, 3 C).
 */
public enum RecommendationType {
    BASE,
    A,
    B,
    C
}
