/*
 * Maps one localized name of a category type to the categoryTypeLoc table via ORMLite. Each row
 * holds a generated key, a name, a second name in nameIA and a language, and reaches category
 * types through CatTypeAndCatTypeLocE join rows.
 */
package se.alvotia.belarus.models.entity.category;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Collection;

import se.alvotia.belarus.models.enums.Lang;

@DatabaseTable(tableName = CategoryTypeLocE.TABLE_NAME)
public class CategoryTypeLocE
{
	//table
	public static final String TABLE_NAME = "categoryTypeLoc";
	//fields
	public static final String FIELD_ID = "_id";
	/**
	 * name, nameIA and lang give the same index name, so ORMLite builds one index over all three
	 * columns.
	 */
	public static final String FIELD_NAME = "name";
	public static final String FIELD_NAME_IA = "nameIA";
	public static final String FIELD_LANG = "lang";

	//indexes
	public static final String FIELD_INDEX = "index_cat_type_loc_name_and_lang_and_name_ia";

	@DatabaseField(columnName = FIELD_ID, generatedId = true)
	private Long id;

	@DatabaseField(columnName = FIELD_NAME, indexName = FIELD_INDEX)
	private String name;

	@DatabaseField(columnName = FIELD_NAME_IA, indexName = FIELD_INDEX)
	private String nameIA;

	/**
	 * ENUM_STRING writes the Lang constant's name, so stored rows rely on those names not
	 * changing.
	 */
	@DatabaseField(columnName = FIELD_LANG, dataType = DataType.ENUM_STRING, indexName = FIELD_INDEX)
	private Lang locale;

	/**
	 * This is lazy: ORMLite sets it when the row is read through a DAO and queries the join table
	 * on iteration. It is null on an object made with new, so its getter returns null there.
	 */
	@ForeignCollectionField(eager = false)
	private Collection<CatTypeAndCatTypeLocE> categoryTypeAndCategoryTypeLocs;

	public Long getId()
	{
		return id;
	}

	public void setId(Long id)
	{
		this.id = id;
	}

	public String getName()
	{
		return name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public Lang getLocale()
	{
		return locale;
	}

	public void setLocale(Lang locale)
	{
		this.locale = locale;
	}

	public String getNameIA()
	{
		return nameIA;
	}

	public void setNameIA(String nameIA)
	{
		this.nameIA = nameIA;
	}

	public Collection<CatTypeAndCatTypeLocE> getCategoryTypeAndCategoryTypeLocs()
	{
		return categoryTypeAndCategoryTypeLocs;
	}

	public void setCategoryTypeAndCategoryTypeLocs(Collection<CatTypeAndCatTypeLocE> categoryTypeAndCategoryTypeLocs)
	{
		this.categoryTypeAndCategoryTypeLocs = categoryTypeAndCategoryTypeLocs;
	}
}
