/*
 * Wraps a RewardProgram as a bindable row model, exposing its icon and title resource ids and the
 * program itself.
 */
package app.usage.mibetec;

import app.model.RewardProgram;

public class UsageToolItem extends androidx.databinding.BaseObservable
{
    private RewardProgram usage;

    public UsageToolItem(RewardProgram usage)
    {
        this.usage = usage;
    }

    /**
     * Both resource getters delegate to the program, so a null program throws on first access.
     */
    public int getIconRes() {
        return usage.getIconResource();
    }
    public int getTitleRes()
    {
        return usage.getTitleResource();
    }
    public RewardProgram getUsage() {
        return usage;
    }


}
