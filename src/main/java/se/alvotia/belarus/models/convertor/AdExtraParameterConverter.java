/*
 * Converts backend extra-parameter transfer objects into AdExtraParameterE entities one to one, in
 * list order. Each entity gets its id, label, value, param, multiple flag and suffix, plus Russian
 * and Belarusian label and value variants when localized data exists.
 */
package se.alvotia.belarus.models.convertor;

import java.util.ArrayList;
import java.util.List;

import se.alvotia.belarus.models.entity.AdExtraParameterE;
import se.alvotia.belarus.models.to.AdExtraParameterTO;

public class AdExtraParameterConverter {

    public static List<AdExtraParameterE> getExtraParameterList(List<AdExtraParameterTO> sourceList) {
        List<AdExtraParameterE> destinationList = new ArrayList<>();
        for (AdExtraParameterTO source : sourceList) {
            destinationList.add(getExtraParameter(source));
        }
        return destinationList;
    }

    private static AdExtraParameterE getExtraParameter(AdExtraParameterTO source) {
        AdExtraParameterE adExtraParameterE = new AdExtraParameterE();

        adExtraParameterE.setParameterID(source.getId());
        adExtraParameterE.setLabel(source.getLabel());
        adExtraParameterE.setValue(source.getValue());
        adExtraParameterE.setParam(source.getParam());
        adExtraParameterE.setIsMultiple(source.getIsMultiple());
        adExtraParameterE.setSuffix(source.getSuffix());

        // Labels have no fallback; the localized strings are copied as they are.
        if (source.getLabelLoc() != null) {
            adExtraParameterE.setLabelRU(source.getLabelLoc().getRU());
            adExtraParameterE.setLabelBY(source.getLabelLoc().getBY());
        }

        if (source.getValueLoc() != null) {
            // Localized values fall back to the plain value when null or empty, e.g. RU "" with
            // value "Red" stores "Red"; with no valueLoc at all both stay unset.
            String valueRU = (source.getValueLoc().getRU() != null && source.getValueLoc().getRU().length() != 0) ?
                    source.getValueLoc().getRU() : source.getValue();
            adExtraParameterE.setValueRU(valueRU);

            String valueBY = (source.getValueLoc().getBY() != null && source.getValueLoc().getBY().length() != 0) ?
                    source.getValueLoc().getBY() : source.getValue();
            adExtraParameterE.setValueBY(valueBY);
        }

        return adExtraParameterE;
    }
}
