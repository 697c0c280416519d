/*
 * Reads province rows, or the city rows under one province code, from a local SQLite database and
 * publishes the result as a list of Province objects on the default EventBus instead of returning
 * it. Each row's name is decoded from a GBK blob. Each call opens a new DbHelper into the shared
 * fields and closes the helper before posting, so those fields are only meaningful during a call.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddressLoader  {

    private DbHelper dbHelper;
    private SQLiteDatabase db;


    public void loadProvinces(Context context){

        dbHelper = new DbHelper(context);
        dbHelper.open();
        db =dbHelper.getDatabase();

        List<Province> shengFenSiKuList = new ArrayList<>();
        // Any exception in this block is swallowed, including the one an empty result causes, so
        // the posted list holds only the rows read before the failure, possibly none.
        try {
            String zhiXing = "select * from province";
            Cursor zhiXingCursor = db.rawQuery(zhiXing, null);
            zhiXingCursor.moveToFirst();
            // The loop stops when the cursor reaches the last row without reading it, and the
            // block after the loop reads that final row. With three rows, the loop adds rows one
            // and two and the trailing block adds row three.
            while (!zhiXingCursor.isLast()) {
                String code = zhiXingCursor.getString(zhiXingCursor.getColumnIndex("code"));
                // The code column is found by name, while the name is read from the third column
                // by index and decoded as GBK.
                byte[] nameByte = zhiXingCursor.getBlob(2);
                String name = null;
                name = new String(nameByte, "gbk");
                Province shenfen = new Province();
                shenfen.setName(name);
                shenfen.setCode(code);
                shengFenSiKuList.add(shenfen);
                zhiXingCursor.moveToNext();
            }
            String code = zhiXingCursor.getString(zhiXingCursor.getColumnIndex("code"));
            byte[] nameByte = zhiXingCursor.getBlob(2);
            String name = null;
            name = new String(nameByte, "gbk");
            Province shenfen = new Province();
            shenfen.setName(name);
            shenfen.setCode(code);
            shengFenSiKuList.add(shenfen);
        } catch (Exception e) {

        }
       dbHelper.close();
        EventBus.getDefault().post(new EventMessage<>("on_editaddress_province", shengFenSiKuList));
    }

    public void loadCities(Context context,String pcode) {
        dbHelper = new DbHelper(context);
        dbHelper.open();
        db =dbHelper.getDatabase();

        List<Province> shengFenSiKuList = new ArrayList<>();
        try {
            String zhiXing = "select * from city where pcode=?";
            // The province code is passed as a bound argument rather than joined into the SQL
            // text.
            Cursor zhiXingCursor = db.rawQuery(zhiXing, new String[]{pcode});
            zhiXingCursor.moveToFirst();
            while (!zhiXingCursor.isLast()) {
                String code = zhiXingCursor.getString(zhiXingCursor.getColumnIndex("code"));
                byte[] nameByte = zhiXingCursor.getBlob(2);
                String name = null;
                name = new String(nameByte, "gbk");
                Province shenfen = new Province();
                shenfen.setName(name);
                shenfen.setCode(code);
                shengFenSiKuList.add(shenfen);
                zhiXingCursor.moveToNext();
            }
            String code = zhiXingCursor.getString(zhiXingCursor.getColumnIndex("code"));

            byte[] nameByte = zhiXingCursor.getBlob(2);
            String name = null;
            name = new String(nameByte, "gbk");

            Province shenfen = new Province();
            shenfen.setName(name);
            shenfen.setCode(code);
            shengFenSiKuList.add(shenfen);
        } catch (Exception e) {

        }
        dbHelper.close();
        db.close();
        EventBus.getDefault().post(new EventMessage<>("on_editaddress_city", shengFenSiKuList));

    }
}
