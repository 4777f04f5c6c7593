/*
 * ORMLite-mapped row describing a section parameter type: an ad type, a no-price flag, a category
 * reference, two names and a language. The annotated fields are read and written by ORMLite using
 * the column-name constants declared below, while the two SectionParameter collections carry no
 * annotation and are therefore not persisted; callers fill them through the setters after loading.
 */
package se.alvotia.belarus.models.other;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.util.Collection;

import se.alvotia.belarus.models.entity.category.CategoryE;
import se.alvotia.belarus.models.enums.AdType;
import se.alvotia.belarus.models.enums.Lang;

public class SectionParameterType {
	/**
	 * The database assigns this key when the row is inserted, so it stays null on a new instance
	 * until it has been saved.
	 */
	@DatabaseField(columnName = FIELD_ID, generatedId = true)
	private Long id;

	@DatabaseField(canBeNull = true, columnName = FIELD_AD_TYPE, dataType = DataType.ENUM_STRING)
	private AdType adType;
	
	@DatabaseField(canBeNull = true, columnName = FIELD_NO_PRICE_PARAM)
	private Boolean noPriceParam;
	
	/**
	 * foreignAutoRefresh makes ORMLite load the referenced CategoryE row whenever this row is
	 * loaded, which costs an extra query per row.
	 */
	@DatabaseField(canBeNull = true, columnName = FIELD_CATEGORY, foreign = true,foreignAutoRefresh=true)
	private CategoryE category;
	
	@DatabaseField(canBeNull = true, columnName = FIELD_NAME_IA)
	private String nameIA;
	
	@DatabaseField(canBeNull = true, columnName = FIELD_NAME)
	private String name;
	
	/**
	 * ENUM_STRING stores the enum constant's name, so renaming a Lang constant leaves existing
	 * rows holding a value that no longer maps to it.
	 */
	@DatabaseField(canBeNull = true, columnName = FIELD_LANG, dataType = DataType.ENUM_STRING)
	private Lang locale;
	
	/**
	 * Not a database field; it holds only what a caller sets.
	 */
	private Collection<SectionParameter> newad;
	
	private Collection<SectionParameter> list;
	
	public static final String FIELD_ID = "_id";
	public static final String FIELD_NAME = "name";
	public static final String FIELD_LANG = "lang";
	public static final String FIELD_AD_TYPE = "adType";
	public static final String FIELD_NAME_IA = "nameIA";
	public static final String FIELD_NO_PRICE_PARAM = "noPriceParam";
	public static final String FIELD_CATEGORY = "category";
	
	
	public Long getId() {
		return id;
	}
	public void setId(Long id) {
		this.id = id;
	}
	
	public AdType getAdType() {
		return adType;
	}
	public void setAdType(AdType adType) {
		this.adType = adType;
	}
	public Boolean getNoPriceParam() {
		return noPriceParam;
	}
	public void setNoPriceParam(Boolean noPriceParam) {
		this.noPriceParam = noPriceParam;
	}
	public CategoryE getCategory() {
		return category;
	}
	public void setCategory(CategoryE category) {
		this.category = category;
	}
	public String getNameIA() {
		return nameIA;
	}
	public void setNameIA(String nameIA) {
		this.nameIA = nameIA;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public Lang getLocale() {
		return locale;
	}
	public void setLocale(Lang locale) {
		this.locale = locale;
	}
	public Collection<SectionParameter> getNewad() {
		return newad;
	}
	public void setNewad(Collection<SectionParameter> newad) {
		this.newad = newad;
	}
	public Collection<SectionParameter> getList() {
		return list;
	}
	public void setList(Collection<SectionParameter> list) {
		this.list = list;
	}
}
