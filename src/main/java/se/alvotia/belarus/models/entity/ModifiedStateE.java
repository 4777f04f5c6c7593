/*
 * Stores a Long state for one ModifiedStateType as a database row, optionally tied to a
 * UserAccountE through a foreign column. The type is stored by its enum name. Rows start with a
 * null state until setState is called. update takes the account, state and type from another
 * instance and keeps this row's generated id.
 */
package se.alvotia.belarus.models.entity;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import se.alvotia.belarus.models.enums.ModifiedStateType;

@DatabaseTable(tableName = ModifiedStateE.TABLE_NAME)
public class ModifiedStateE {

    public static final String TABLE_NAME = "modifiedState";
    public static final String FIELD_ID = "id";
    public static final String FIELD_TYPE = "type";
    public static final String FIELD_ACCOUNT = "account";
    public static final String FIELD_STATE = "state";

    @DatabaseField(columnName = FIELD_ID, generatedId = true)
    private Integer id;

    /**
     * ENUM_STRING stores the constant's name, so renaming a constant stops existing rows from
     * matching it.
     */
    @DatabaseField(columnName = FIELD_TYPE, dataType = DataType.ENUM_STRING)
    private ModifiedStateType type;

    /**
     * foreignAutoRefresh makes ORMLite load the full account when the row is read, not just its
     * id.
     */
    @DatabaseField(columnName = FIELD_ACCOUNT, foreign = true, foreignAutoRefresh = true)
    private UserAccountE account;

    @DatabaseField(columnName = FIELD_STATE)
    private Long state;

    public ModifiedStateE() {
        super();
    }

    /**
     * Leaves account null, for a state that belongs to no account.
     */
    public ModifiedStateE(ModifiedStateType type) {
        this.type = type;
    }

    public ModifiedStateE(UserAccountE account, ModifiedStateType type) {
        this.type = type;
        this.account = account;
    }

    /**
     * Copies account, state and type; the id is kept, so the row that is saved stays the same row.
     */
    public void update(ModifiedStateE modifiedState) {
        setAccount(modifiedState.getAccount());
        setState(modifiedState.getState());
        setType(modifiedState.getType());
    }

    public ModifiedStateType getType() {
        return type;
    }

    public void setType(ModifiedStateType type) {
        this.type = type;
    }

    public UserAccountE getAccount() {
        return account;
    }

    public void setAccount(UserAccountE account) {
        this.account = account;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Long getState() {
        return state;
    }

    public void setState(Long state) {
        this.state = state;
    }

}
