package app.recommendation;

/**
 * The host of a recommendation list: RecommendationView passes itself to RecommendationAdapter,
 * which hands it to every holder. The card clicks are handled by the holders' click listeners.
 */
public interface RecommendationCallback {
    /** A card's tap: RecommendationView hides that section for some days and opens it. */
    void onItemClick(app.model.AppSectionState section);
}
