/*
 * Maps one ad type within a category to the categoryType table via ORMLite. Each row has a
 * cascading foreign key to its CategoryE, an order column, and lazy collections of category
 * parameters and of join rows to localized names. A separate in-memory list of localized names is
 * not persisted. update overwrites an existing instance's data from an incoming one while keeping
 * its key and owning category.
 */
package se.alvotia.belarus.models.entity.category;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

import se.alvotia.belarus.models.enums.AdType;

@DatabaseTable(tableName = CategoryTypeE.TABLE_NAME)
public class CategoryTypeE
{
	//table
	public static final String TABLE_NAME = "categoryType";
	//fields
	public static final String FIELD_ID = "_id";
	public static final String FIELD_CATEGORY = "category";
	public static final String FIELD_AD_TYPE = "adType";
	public static final String FIELD_NO_PRICE_PARAM = "noPriceParam";
	public static final String FIELD_ORDER = "type_order";

	@DatabaseField(columnName = FIELD_ID, generatedId = true)
	private Long id;

	@DatabaseField(columnName = FIELD_AD_TYPE, dataType = DataType.ENUM_STRING)
	private AdType adType;

	/**
	 * This is a Boolean object rather than boolean, so a row with no stored value reads back as
	 * null. Unboxing it without a check throws NullPointerException.
	 */
	@DatabaseField(columnName = FIELD_NO_PRICE_PARAM)
	private Boolean noPriceParam;

	/**
	 * newad and list are both lazy collections of CategoryParameterE that ORMLite loads from that
	 * table when iterated. Both are null on an object built with new.
	 */
	@ForeignCollectionField(eager = false)
	private Collection<CategoryParameterE> newad;

	@ForeignCollectionField(eager = false)
	private Collection<CategoryParameterE> list;


	/**
	 * This is not annotated, so ORMLite ignores it; it holds only what a caller sets, and update
	 * carries it across.
	 */
	private Collection<CategoryTypeLocE> locCategoryTypes;
	/**
	 * The cascade deletes this row when its category row is deleted, and foreignAutoRefresh loads
	 * the full CategoryE on every read.
	 */
	@DatabaseField(columnDefinition = "long references category(_id) on delete cascade",
			columnName = FIELD_CATEGORY, index = true, foreign = true, foreignAutoRefresh = true)
	private CategoryE category;

	@ForeignCollectionField(eager = false)
	private Collection<CatTypeAndCatTypeLocE> catTypeAndCatTypeLocs;

	/**
	 * The column is named type_order rather than the reserved SQL word order, and it is indexed.
	 */
	@DatabaseField(columnName = FIELD_ORDER, index = true)
	private Long order;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public AdType getAdType()
	{
		return adType;
	}

	public void setAdType(AdType adType)
	{
		this.adType = adType;
	}

	public Boolean getNoPriceParam()
	{
		return noPriceParam;
	}

	public void setNoPriceParam(Boolean noPriceParam)
	{
		this.noPriceParam = noPriceParam;
	}
	public Collection<CategoryParameterE> getNewad()
	{
		return newad;
	}

	public void setNewad(Collection<CategoryParameterE> newad)
	{
		this.newad = newad;
	}

	public Collection<CategoryParameterE> getList()
	{
		return list;
	}

	public void setList(Collection<CategoryParameterE> list)
	{
		this.list = list;
	}
	public Collection<CategoryTypeLocE> getLocCategoryTypes()
	{
		return locCategoryTypes;
	}

	public void setLocCategoryTypes(Collection<CategoryTypeLocE> locCategoryTypes)
	{
		this.locCategoryTypes = locCategoryTypes;
	}

	public CategoryE getCategory()
	{
		return category;
	}

	public void setCategory(CategoryE category)
	{
		this.category = category;
	}
	/**
	 * These accessor names differ from the field catTypeAndCatTypeLocs. ORMLite reads and writes
	 * the field directly by default, so the mismatch does not affect mapping.
	 */
	public Collection<CatTypeAndCatTypeLocE> getCategoryTypeAndCategoryTypeLocs()
	{
		return catTypeAndCatTypeLocs;
	}

	public void setCategoryTypeAndCategoryTypeLocs(Collection<CatTypeAndCatTypeLocE> catTypeAndCatTypeLocs)
	{
		this.catTypeAndCatTypeLocs = catTypeAndCatTypeLocs;
	}

	public Long getOrder()
	{
		return order;
	}

	public void setOrder(Long order)
	{
		this.order = order;
	}

	/**
	 * Copies all data fields of e except id and category, so the receiver keeps its row and owner.
	 * Collections are shared by reference, and a null e throws NullPointerException.
	 */
	public void update(CategoryTypeE e)
	{
		setAdType(e.getAdType());
		setList(e.getList());
		setNewad(e.getNewad());
		setNoPriceParam(e.getNoPriceParam());
		setOrder(e.getOrder());
		setLocCategoryTypes(e.getLocCategoryTypes());
		setCategoryTypeAndCategoryTypeLocs(e.getCategoryTypeAndCategoryTypeLocs());
	}
}
