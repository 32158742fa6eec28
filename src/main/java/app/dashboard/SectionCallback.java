package app.dashboard;

import com.utils.antivirustoolkit.data.models.AppSectionModel;

/**
 * Receives a tap on a dashboard section card. DashboardFragment implements it and passes itself to
 * SectionAdapter, which hands it to every SectionViewHolder.
 */
public interface SectionCallback {
    void onSectionClicked(AppSectionModel appSectionModel);
}
