/*
 * Builds hit parameters in chained calls. setParam stores raw name and value pairs. build merges
 * them into a new map with parameters from products, promotions and named product lists, each
 * numbered from 1 through the HitParamNames prefix helpers.
 */
package analytics2;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import analyticscore.AnalyticsLog;

import ecommerce.Product;
import ecommerce.Promotion;

/**
 * Class used to build parameters for hits.
 */
public class ParamsBuilder<T extends ParamsBuilder> {
  private Map<String,String> params;
  private Map<String,List<Promotion>> productLists;
  private List<Product> products;
  private List<Promotion> promotions;

  protected ParamsBuilder() {
    this.params = new HashMap<>();
    this.productLists = new HashMap<>();
    this.products = new ArrayList<>();
    this.promotions = new ArrayList<>();
  }

  public Map<String, String> build() {
    // Works on a copy, so build can be called repeatedly without list parameters piling up in
    // params.
    Map paramsCopy = new HashMap(params);

    int i = 1;
    for (Product product : products) {
      paramsCopy.putAll(product.toParams(HitParamNames.productPrefix(i)));
      i++;
    }

    int k = 1;
    for (Promotion promotion : promotions) {
      paramsCopy.putAll(promotion.toParams(HitParamNames.promotionPrefix(k)));
      k++;
    }

    int j = 1;
    String prefix;

    // List numbers follow HashMap iteration order, not the order in which lists were added.
    for (Map.Entry<String, List<Promotion>> entry : productLists.entrySet()) {
      List<Promotion> products = entry.getValue();
      prefix = HitParamNames.productListPrefix(j);

      int l = 1;
      for (Promotion item : products) {
        String valueOf = String.valueOf(prefix);
        String valueOf2 = String.valueOf(HitParamNames.productListItemPrefix(l));
        // Each item's prefix is the list prefix followed by the item prefix. For example, the
        // second item of the first list uses productListPrefix(1) joined with
        // productListItemPrefix(2).
        paramsCopy.putAll(item.toParams(valueOf2.length() != 0 ? valueOf.concat(valueOf2) : new String(valueOf)));
        l++;
      }
      // A list whose key is empty or null still contributes its items but gets no name parameter.
      if (!TextUtils.isEmpty(entry.getKey())) {
        String valueOf = String.valueOf(prefix);
        String value = entry.getKey();
        paramsCopy.put("nm".length() != 0 ? valueOf.concat("nm") : new String(valueOf), value);
      }

      j++;
    }

    return paramsCopy;
  }

  @SuppressWarnings("unchecked")
  public final T setParam(String paramName, String value) {
    // A null name is logged and skipped, and the builder is still returned so chained calls carry
    // on.
    if (paramName != null) {
      params.put(paramName, value);
    } else {
      AnalyticsLog.warn("HitBuilder.set() called with a null paramName.");
    }
    return (T) this;
  }

  public T setCustomDimension(int index, String dimension) {
    setParam(HitParamNames.customDimension(index), dimension);
    return (T) this;
  }
}
