import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The sound flag, the level and the local top-ten table, kept in one record of one record store.
 * The table is ordered highest score first.
 */
final class SaveData
{
    boolean bSound;
    int iLevel;
    String[] asName = new String[10];
    int[] aiScore = new int[10];

    private String m_sStore;

    SaveData(String store)
    {
        m_sStore = store;
    }

    /**
     * Reads the record, or sets the defaults while the store is empty or unreadable.
     */
    void loadData()
    {
        bSound = true;
        iLevel = 0;
        for (int i = 0; i < asName.length; i++)
        {
            asName[i] = "empty";
            aiScore[i] = 0;
        }
        try
        {
            RecordStore rs = RecordStore.openRecordStore(m_sStore, true);
            if (rs.getNumRecords() > 0)
            {
                DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
                bSound = in.readBoolean();
                iLevel = in.readInt();
                for (int i = 0; i < asName.length; i++)
                {
                    asName[i] = in.readUTF();
                    aiScore[i] = in.readInt();
                }
            }
            rs.closeRecordStore();
        }
        catch (Exception e)
        {
            System.out.println("RMS not read " + e);
        }
    }

    void save() throws Exception
    {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeBoolean(bSound);
        out.writeInt(iLevel);
        for (int i = 0; i < asName.length; i++)
        {
            out.writeUTF(asName[i]);
            out.writeInt(aiScore[i]);
        }
        byte[] data = bytes.toByteArray();
        RecordStore rs = RecordStore.openRecordStore(m_sStore, true);
        if (rs.getNumRecords() > 0)
        {
            rs.setRecord(1, data, 0, data.length);
        }
        else
        {
            rs.addRecord(data, 0, data.length);
        }
        rs.closeRecordStore();
    }

    /**
     * Puts the score at position; the entries below move down one and the last drops off.
     */
    void insertScore(int position, int score, String name)
    {
        for (int i = aiScore.length - 1; i > position; i--)
        {
            asName[i] = asName[i - 1];
            aiScore[i] = aiScore[i - 1];
        }
        asName[position] = name;
        aiScore[position] = score;
    }
}
