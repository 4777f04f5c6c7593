package se.alvotia.belarus.models.to.category;

import java.util.List;

/**
 * One ad type of a category with its listing (parameters) and posting (parametersIA) parameters;
 * CategoryTypeConverter reads it. The sources never give its keys, so it is mapped by field name like the other TOs of this package.
 */
public class CategoryTypeTO {

    private String typeID;
    private Boolean noPriceParam;
    private String title;
    private String titleIA;
    private List<CategoryParameterTO> parameters;
    private List<CategoryParameterTO> parametersIA;

    public String getTypeID() {
        return typeID;
    }

    public void setTypeID(String typeID) {
        this.typeID = typeID;
    }

    public Boolean getNoPriceParam() {
        return noPriceParam;
    }

    public void setNoPriceParam(Boolean noPriceParam) {
        this.noPriceParam = noPriceParam;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleIA() {
        return titleIA;
    }

    public void setTitleIA(String titleIA) {
        this.titleIA = titleIA;
    }

    public List<CategoryParameterTO> getParameters() {
        return parameters;
    }

    public void setParameters(List<CategoryParameterTO> parameters) {
        this.parameters = parameters;
    }

    public List<CategoryParameterTO> getParametersIA() {
        return parametersIA;
    }

    public void setParametersIA(List<CategoryParameterTO> parametersIA) {
        this.parametersIA = parametersIA;
    }

}
