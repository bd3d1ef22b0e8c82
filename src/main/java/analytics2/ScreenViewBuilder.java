package analytics2;

/**
 * Builds the parameters of a screen view hit.
 */
public class ScreenViewBuilder extends ParamsBuilder<ScreenViewBuilder> {

  /**
   * Every builder starts with "&t" set to "screenview", which a later setParam can overwrite.
   */
  public ScreenViewBuilder() {
    setParam("&t", "screenview");
  }

}
