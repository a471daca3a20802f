// Stand-in for the school's trade-code server (which cannot be had): answers POST bodies
// {"tradCode": "...", "data": {...}} with Base64(AES-128-ECB PKCS5(JSON reply)), working on data.json,
// read at the start; changes stay in the running server's memory.
// Start: node stubs/server/server.js (port 8090, PORT overrides).
const http = require('http');
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');

// Must equal aes_key in src/main/res/values/config.xml.
const AES_KEY = 'zhjy0123456789ab';
const DATA_FILE = path.join(__dirname, 'data.json');
const data = JSON.parse(fs.readFileSync(DATA_FILE, 'utf8'));

const ok = (message, body) => (body ? { code: 0, message, data: body } : { code: 0, message });
const fail = (message) => ({ code: -1, message });
const isInt = (v) => Number.isInteger(v);

function usersOf(groups, id, what) {
  if (!isInt(id)) return fail(what + 'Id 必须是整数');
  const ids = groups[id];
  if (!ids) return fail(what === 'course' ? '课程不存在' : '班级不存在');
  return ok('成功', { userList: data.users.filter((u) => ids.includes(u.id)) });
}

const trades = {
  2723(req) {
    const list = req.commonDictionaryList;
    if (!Array.isArray(list) || list.length === 0) return fail('commonDictionaryList 不能为空');
    for (const item of list) {
      if (!item || typeof item.showValue !== 'string' || item.showValue === '') return fail('showValue 不能为空');
      if (item.id !== undefined && !data.categories.some((c) => c.id === item.id)) return fail('分类不存在: ' + item.id);
    }
    for (const item of list) {
      if (item.id !== undefined) {
        data.categories.find((c) => c.id === item.id).showValue = item.showValue;
      } else {
        const id = Math.max(0, ...data.categories.map((c) => c.id)) + 1;
        data.categories.push({ id, showValue: item.showValue });
      }
    }
    return ok('修改成功', { commonDictionaryList: data.categories });
  },
  2502: (req) => usersOf(data.courses, req.courseId, 'course'),
  2517: (req) => usersOf(data.classes, req.classId, 'class'),
  1102(req) {
    const mobile = String(req.mobile);
    if (!/^1\d{10}$/.test(mobile)) return fail('手机号格式不正确');
    const code = String(crypto.randomInt(0, 1000000)).padStart(6, '0');
    console.log('[SMS] ' + mobile + ' 验证码: ' + code);
    return ok('验证码已发送');
  },
  1901: () => ok('成功', { platformResourceList: data.resources }),
};

function answer(body) {
  let req;
  try {
    req = JSON.parse(body);
  } catch (e) {
    return fail('请求不是 JSON');
  }
  if (!req || typeof req.tradCode !== 'string') return fail('缺少 tradCode');
  if (!req.data || typeof req.data !== 'object' || Array.isArray(req.data)) return fail('缺少 data');
  const trade = trades[req.tradCode];
  return trade ? trade(req.data) : fail('未知的交易码: ' + req.tradCode);
}

function encrypt(json) {
  const cipher = crypto.createCipheriv('aes-128-ecb', Buffer.from(AES_KEY, 'utf8'), null);
  return Buffer.concat([cipher.update(json, 'utf8'), cipher.final()]).toString('base64');
}

const server = http.createServer((request, response) => {
  const chunks = [];
  request.on('data', (c) => chunks.push(c));
  request.on('end', () => {
    const reply = request.method === 'POST' ? answer(Buffer.concat(chunks).toString('utf8')) : fail('只接受 POST');
    console.log(request.method + ' ' + reply.code + ' ' + reply.message);
    response.writeHead(200, { 'Content-Type': 'text/plain; charset=utf-8' });
    response.end(encrypt(JSON.stringify(reply)));
  });
});

const port = Number(process.env.PORT) || 8090;
server.listen(port, () => console.log('trade-code server on http://localhost:' + port + '/'));
