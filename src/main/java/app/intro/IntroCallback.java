package app.intro;

/**
 * The intro screen behind the section grid: IntroFragment implements it and passes itself to
 * IntroSectionAdapter. After a section card is toggled the button state is recomputed.
 */
public interface IntroCallback {
    void updateButtonState();
}
